// Stand-in for MagicIndicator (not served by any registry): which edge of the title's text a badge
// is placed against.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_TOP,
    CONTENT_RIGHT
}
