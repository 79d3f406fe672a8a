// Stand-in for MaterialIntroView's Focus (size of the focus circle; the stand-in draws none).
package co.mobiwise.materialintro.shape;

public enum Focus {
    MINIMUM, NORMAL
}
