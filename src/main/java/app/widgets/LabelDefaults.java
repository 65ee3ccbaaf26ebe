/*
 * Provides a shared text style and two functions that use it. label merges a given style into the
 * current localStyle value and passes the result on with the modifier; text fills in defaults
 * chosen by a bit mask, resolves the color, and draws through g0.s0.a. Both build change bits per
 * argument, let composer.O decide whether to run their body, and leave an object holding their
 * arguments in the scope returned by composer.r.
 */
package app.widgets;

import app.state.ProviderFactory;

public abstract class LabelDefaults {
    /**
     * Its initial value comes from ProviderFactory kind 14, which returns x0.l0_2.a.
     */
    public static final y0.z_2 localStyle = new y0.z_2(new ProviderFactory(14));

    public static final void label(w2.m0_2 style, g1.h_2 modifier, y0.p_2 composer, int changed) {
        composer.Y(15327438);
        // Builds change bits: 4 or 2 for style from composer.f, 32 or 16 for modifier from
        // composer.h, plus the caller's bits; both false with changed 0 give 18.
        int dirty = (composer.f(style) ? 4 : 2) | changed | (composer.h(modifier) ? 32 : 16);
        // With dirty 18, dirty & 19 equals 18 so the second argument is false; when composer.O
        // returns false the body is not run and composer.R is called instead.
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            y0.q_2.a(localStyle.a(((w2.m0_2) composer.j(localStyle)).d(style)), modifier, composer, (dirty & 112) | 8);
        } else {
            composer.R();
        }
        y0.m1_2 scope = composer.r();
        if (scope != null) {
            // Stores changed, 16, style and modifier in the scope; nothing is stored when
            // composer.r returns null.
            scope.d = new b0.g_2(changed, 16, style, modifier);
        }
    }

    public static final void text(String text, m1.q_2 textStyle, long color, long fontSize, a3.m_2 fontWeight,
            long letterSpacing, h3.k_2 alignment, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, w2.m0_2 style, y0.p_2 composer, int changed, int defaults) {
        composer.Y(1809465675);
        // change-tracking bits per parameter, defaults mask selects default values
        int dirty;
        // Text is checked with composer.f only when the caller's bits 1 and 2 are both clear;
        // otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        m1.q_2 actualTextStyle;
        if (modifierDefault != 0) {
            // A defaulted argument sets both bits of its field, here 0x30; color and the later
            // defaults follow the same rule in their own fields.
            dirty |= 0x30;
            actualTextStyle = textStyle;
        } else if ((changed & 0x30) == 0) {
            actualTextStyle = textStyle;
            dirty |= composer.f(textStyle) ? 32 : 16;
        } else {
            actualTextStyle = textStyle;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.e(color) ? 256 : 128;
        }
        // 0xc00 is set unconditionally, as are 0x30000 and 0x36c00000 below, so those fields never
        // depend on the arguments.
        int dirtyFixed = dirty | 0xc00;
        int fontSizeDefault = defaults & 0x10;
        int dirtyFontSize;
        if (fontSizeDefault != 0) {
            dirtyFontSize = dirty | 0x6c00;
        } else {
            dirtyFontSize = (composer.e(fontSize) ? 16384 : 8192) | dirtyFixed;
        }
        int dirtyWeight = 0x30000 | dirtyFontSize;
        int weightDefault = defaults & 0x40;
        a3.m_2 actualFontWeight;
        if (weightDefault != 0) {
            dirtyWeight = 0x1b0000 | dirtyFontSize;
            actualFontWeight = fontWeight;
        } else if ((0x180000 & changed) == 0) {
            actualFontWeight = fontWeight;
            dirtyWeight |= composer.f(fontWeight) ? 1048576 : 524288;
        } else {
            actualFontWeight = fontWeight;
        }
        int dirtyAll = dirtyWeight | 0x36c00000;
        int alignDefault = defaults & 0x400;
        int alignBits;
        h3.k_2 alignmentArg;
        if (alignDefault != 0) {
            alignBits = 6;
            alignmentArg = alignment;
        } else {
            alignmentArg = alignment;
            alignBits = composer.f(alignment) ? 4 : 2;
        }
        // The second word holds the alignment field, the fixed bits 0x1b6db0, and 0x800000 only
        // when style is not defaulted and composer.f(style) is true; with the 0x20000 default flag
        // set, composer.f is not called at all.
        int dirtyRest = alignBits | 0x1b6db0 | ((defaults & 0x20000) == 0 && composer.f(style) ? 8388608 : 4194304);
        int actualOverflow = 1;
        w2.m0_2 actualStyle;
        h3.k_2 actualAlignment;
        // The second argument is false only when bit 0 of dirtyAll is clear, dirtyAll masked by
        // 0x12492493 equals 0x12492492, and dirtyRest masked by 0x492493 equals 0x492492.
        if (composer.O(dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378 || (dirtyRest & 0x492493) != 4793490)) {
            composer.T();
            // When bit 0 of changed is set and composer.y() is false, the passed values are kept;
            // otherwise each defaulted argument is replaced below.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                actualOverflow = overflow;
                actualStyle = style;
                actualAlignment = alignmentArg;
            } else {
                if (modifierDefault != 0) {
                    actualTextStyle = m1.n_2.a;
                }
                if (colorDefault != 0) {
                    color = t1.r_2.h;
                }
                if (fontSizeDefault != 0) {
                    fontSize = i3.o_2.c;
                }
                actualAlignment = null;
                if (weightDefault != 0) {
                    actualFontWeight = null;
                }
                letterSpacing = i3.o_2.c;
                if (alignDefault == 0) {
                    actualAlignment = alignmentArg;
                }
                if ((defaults & 0x20000) != 0) {
                    actualStyle = (w2.m0_2) composer.j(localStyle);
                } else {
                    actualStyle = style;
                }
                maxLines = Integer.MAX_VALUE;
                lineHeight = letterSpacing;
                softWrap = true;
                minLines = 1;
            }
            composer.q();
            composer.W(-565217106);
            long resolvedColor;
            int defaultAlign;
            // A color equal to 16 is taken from actualStyle.b(), and if that is also 16, from the
            // value of ContentColor.local; any other color is used as given.
            if (color != 16L) {
                resolvedColor = color;
                defaultAlign = 0;
            } else {
                composer.W(-565216333);
                resolvedColor = actualStyle.b();
                if (resolvedColor == 16L) {
                    resolvedColor = ((t1.r_2) composer.j(ContentColor.local)).a;
                }
                defaultAlign = 0;
                composer.p(false);
            }
            composer.p(false);
            // Alignment falls back to 0 when actualAlignment is null, which happens when alignment
            // was defaulted or passed as null.
            g0.s0.a(text, actualTextStyle,
                    w2.m0_2.e(actualStyle, resolvedColor, fontSize, actualFontWeight, letterSpacing,
                            actualAlignment != null ? actualAlignment.a : defaultAlign, lineHeight, 16609104),
                    actualOverflow, softWrap, maxLines, minLines, composer, dirtyAll & 0x7e | 0x30db6c00, 256);
        } else {
            composer.R();
            actualOverflow = overflow;
            actualStyle = style;
            actualAlignment = alignmentArg;
        }
        y0.m1_2 scope = composer.r();
        if (scope != null) {
            // Hands LabelLambda the resolved textStyle, fontWeight, alignment, style and overflow
            // together with the caller's raw changed and defaults bits.
            scope.d = new LabelLambda(text, actualTextStyle, color, fontSize, actualFontWeight, letterSpacing,
                    actualAlignment, lineHeight, actualOverflow, softWrap, maxLines, minLines, actualStyle, changed,
                    defaults);
        }
    }
}
