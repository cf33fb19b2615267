/*
 * Contract for a header view that hands out its View and takes the same five state calls.
 */
package com.view.refash.view;

import android.view.View;

public interface HeadView {
	View getView();
	
	void begin();
	
	void progress(float progress, float all);
	
	void finishing(float progress, float all);
	
	void loading();
	
	void normal();
}
