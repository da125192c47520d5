/*
 * Binds four HomeActivity buttons to its onClick method, routing each click through a debouncing
 * listener, and keeps the views so unbind can detach them. The constructor needs every view
 * present in source; unbind clears the target and all listeners, and works once.
 */
package com.alneto.dating.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alneto.dating.R;

public class HomeActivity_ViewBinding implements Unbinder {
	public HomeActivity target;
	public View btnCloseDrawerLayout;
	public View btnMenu;
	public View btnCloseDrawerLayout2;
	public View btnAbout;

	public HomeActivity_ViewBinding(final HomeActivity target, View source) {
	    this.target = target;
		// The description string goes into the error raised when the required view is missing from
		// the layout.
		View view = Utils.findRequiredView(source, R.id.btnCloseDrawerLayout, "method 'onClick'");
		btnCloseDrawerLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v) {
			    target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnMenu, "method 'onClick'");
		btnMenu = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v) {
			    target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnCloseDrawerLayout2, "method 'onClick'");
		btnCloseDrawerLayout2 = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v) {
			    target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnAbout, "method 'onClick'");
		btnAbout = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override
			public void doClick(View v) {
			  target.onClick(v);
			}
		});
	}

	@Override
	public void unbind() {
	    // A null target means unbind already ran, so a second call throws instead of touching
	    // cleared fields.
	    if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
	    target = null;
		// Clearing each listener before dropping the reference stops later clicks from reaching
		// the released activity.
		btnCloseDrawerLayout.setOnClickListener(null);
		btnCloseDrawerLayout = null;
		btnMenu.setOnClickListener(null);
		btnMenu = null;
		btnCloseDrawerLayout2.setOnClickListener(null);
		btnCloseDrawerLayout2 = null;
		btnAbout.setOnClickListener(null);
		btnAbout = null;
	}
}
