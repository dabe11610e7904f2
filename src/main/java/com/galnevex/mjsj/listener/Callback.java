/*
 * Lets an implementer receive an int position through getView.
 */
package com.galnevex.mjsj.listener;

public interface Callback {

    void getView(int position);
}
