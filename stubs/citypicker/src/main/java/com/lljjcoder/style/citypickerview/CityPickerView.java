// Stand-in for the CityPicker library (com.lljjcoder): its built-in-data picker, which the app
// only declares a field of and never uses.
package com.lljjcoder.style.citypickerview;

public class CityPickerView {
}
