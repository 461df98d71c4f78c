// Stand-in for Android-skin-support 4.0.x: a view that reloads its skinned resources in applySkin() when the skin changes.
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
