/*
 * Contract for a footer view driven through begin, progress, finishing, loading and normal states.
 */
package com.view.refash.view;

import android.view.View;

public interface FooterView {
	View getView();
	
	void begin();
	
	void progress(float progress, float all);
	
	void finishing(float progress, float all);
	
	void loading();
	
	void normal();
}
