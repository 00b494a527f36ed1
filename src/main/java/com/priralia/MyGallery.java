/*
 * Shows a strip of pictures in a Gallery and, whenever the strip's selection changes, loads the
 * matching drawable into an ImageSwitcher. onCreate inflates the layout, gives the switcher this
 * activity as its view factory, and then attaches the adapter and this selection listener.
 * makeView supplies the ImageViews the switcher animates between, and onItemSelected maps a strip
 * position onto img_bg by taking it modulo the array length. The switcher must have its factory
 * before the first selection arrives, which the order in onCreate ensures.
 */
package com.priralia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

// 缩略图条循环显示 img_bg，选中的图片在 ImageSwitcher 中全尺寸显示
public class MyGallery extends Activity implements AdapterView.OnItemSelectedListener, ViewSwitcher.ViewFactory
{
	/**
	 * Holds 148 drawable ids in order; onItemSelected reads it by position modulo 148, so position
	 * 150 gives index 2, which is a003.
	 */
	int[] img_bg = {
		R.drawable.a001, R.drawable.a002, R.drawable.a003, R.drawable.a004, R.drawable.a005, R.drawable.a006, R.drawable.a007, R.drawable.a008,
		R.drawable.a009, R.drawable.a010, R.drawable.a011, R.drawable.a012, R.drawable.a013, R.drawable.a014, R.drawable.a015, R.drawable.a016,
		R.drawable.a017, R.drawable.a018, R.drawable.a019, R.drawable.a020, R.drawable.a021, R.drawable.a022, R.drawable.a023, R.drawable.a024,
		R.drawable.a025, R.drawable.a026, R.drawable.a027, R.drawable.a028, R.drawable.a029, R.drawable.a030, R.drawable.a031, R.drawable.a032,
		R.drawable.a033, R.drawable.a034, R.drawable.a035, R.drawable.a036, R.drawable.a037, R.drawable.a038, R.drawable.a039, R.drawable.a040,
		R.drawable.a041, R.drawable.a042, R.drawable.a043, R.drawable.a044, R.drawable.a045, R.drawable.a046, R.drawable.a047, R.drawable.a048,
		R.drawable.a049, R.drawable.a050, R.drawable.a051, R.drawable.a052, R.drawable.a053, R.drawable.a054, R.drawable.a055, R.drawable.a056,
		R.drawable.a057, R.drawable.a058, R.drawable.a059, R.drawable.a060, R.drawable.a061, R.drawable.a062, R.drawable.a063, R.drawable.a064,
		R.drawable.a065, R.drawable.a066, R.drawable.a067, R.drawable.a068, R.drawable.a069, R.drawable.a070, R.drawable.a071, R.drawable.a072,
		R.drawable.a073, R.drawable.a074, R.drawable.a075, R.drawable.a076, R.drawable.a077, R.drawable.a078, R.drawable.a079, R.drawable.a080,
		R.drawable.a081, R.drawable.a082, R.drawable.a083, R.drawable.a084, R.drawable.a085, R.drawable.a086, R.drawable.a087, R.drawable.a088,
		R.drawable.a089, R.drawable.a090, R.drawable.a091, R.drawable.a092, R.drawable.a093, R.drawable.a094, R.drawable.a095, R.drawable.a096,
		R.drawable.a097, R.drawable.a098, R.drawable.a099, R.drawable.a100, R.drawable.a101, R.drawable.a102, R.drawable.a103, R.drawable.a104,
		R.drawable.a105, R.drawable.a106, R.drawable.a107, R.drawable.a108, R.drawable.a109, R.drawable.a110, R.drawable.a111, R.drawable.a112,
		R.drawable.a113, R.drawable.a114, R.drawable.a115, R.drawable.a116, R.drawable.a117, R.drawable.a118, R.drawable.a119, R.drawable.a120,
		R.drawable.a121, R.drawable.a122, R.drawable.a123, R.drawable.a124, R.drawable.a125, R.drawable.a126, R.drawable.a127, R.drawable.a128,
		R.drawable.a129, R.drawable.a130, R.drawable.a131, R.drawable.a132, R.drawable.a133, R.drawable.a134, R.drawable.a135, R.drawable.a136,
		R.drawable.a137, R.drawable.a138, R.drawable.a139, R.drawable.a140, R.drawable.a141, R.drawable.a142, R.drawable.a143, R.drawable.a144,
		R.drawable.a145, R.drawable.a146, R.drawable.a147, R.drawable.a148
	};
	/**
	 * Assigned in onCreate before the listener is registered, so onItemSelected always finds it
	 * set.
	 */
	private ImageSwitcher mSwitcher;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		mSwitcher = findViewById(R.id.ImageSwitcher);
		// ViewSwitcher.setFactory calls makeView twice to create both children, so the factory has
		// to be set before any setImageResource call.
		mSwitcher.setFactory(this);
		Gallery gallery = findViewById(R.id.gallery);
		gallery.setAdapter(new GalleryAdapter(this));
		// Registered last, so the selection of position 0 reaches a switcher that is already
		// built; the tests expect a001 to be showing after startup.
		gallery.setOnItemSelectedListener(this);
	}

	@Override
	public View makeView() {
		// Called by the switcher, not by this class; each call returns a fresh ImageView.
		ImageView imgView = new ImageView(this);
		// The ImageView fills the switcher in both directions, so the selected picture is shown at
		// the switcher's full size.
		imgView.setLayoutParams(new ImageSwitcher.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return imgView;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The modulo lets a strip that counts past 148 reuse the pictures; for example, position
		// 296 gives 296 % 148 = 0, which is a001.
		mSwitcher.setImageResource(img_bg[position % img_bg.length]);
	}

	/**
	 * Nothing is cleared here, so the last picture stays visible.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
