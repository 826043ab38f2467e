// Stand-in for the range seek bar library's listener (the library is not served).
// The app implements it with the single method a(value), named as the app names it.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void a(float value);
}
