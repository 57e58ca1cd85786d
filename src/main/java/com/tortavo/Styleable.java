package com.tortavo;

import com.quanemex.hindibhajan.R;

//Attribute sets read by the library's views.
public final class Styleable {
	//index 0: fullScreen, index 1: isCrossFadeEnabled
	public static final int[] CrossFade = R.styleable.CrossFade;
}
