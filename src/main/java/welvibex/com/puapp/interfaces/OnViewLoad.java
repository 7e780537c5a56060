/*
 * Callbacks that screens implement to set up their views.
 */
package welvibex.com.puapp.interfaces;

public interface OnViewLoad {

    void registerComponent();

    void getExtra();

    void findViewById();

    void init();
}
