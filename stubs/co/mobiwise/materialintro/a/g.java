// Stand-in for MaterialIntroView's MaterialIntroListener (obfuscated name a.g): a(id) = onUserClicked(id).
package co.mobiwise.materialintro.a;

public interface g {

    void a(String materialIntroViewId);
}
