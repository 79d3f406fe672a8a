// Stand-in for MaterialIntroView's FocusGravity (place of the focus circle; the stand-in draws none).
package co.mobiwise.materialintro.shape;

public enum FocusGravity {
    CENTER
}
