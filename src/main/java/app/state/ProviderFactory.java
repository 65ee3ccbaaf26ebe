/*
 * Creates a value chosen by kind each time it is invoked, so one class can back many default
 * providers. Kinds 0 to 19 return constants, static fields, results of static calls or new
 * instances; 20 throws, 21 builds an h7.v_2 and 22 returns null. Kind 23 and up, and any number
 * not listed, read the Koin application from c8.a.b and fail with IllegalStateException when it is
 * null.
 */
package app.state;

import app.widgets.DefaultColors;
import app.widgets.DefaultShapes;
import app.widgets.DefaultTypography;
import app.widgets.Dialogs;
import app.widgets.FocusDefaults;
import app.widgets.HostState;
import app.widgets.MenuDefaults;
import app.widgets.PopupState;
import app.widgets.RippleDefaults;
import app.widgets.TextStyles;
import app.widgets.Tokens;
import app.widgets.TouchTargetDefaults;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0<Object> {
    /**
     * Selects the branch taken in invoke; it is fixed at construction.
     */
    public final int switching_field;

    public ProviderFactory(int kind) {
        this.switching_field = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 20:
                // Kind 20 reports the message through y0.r_2.b and then throws, so it never yields
                // a value.
                y0.r_2.b("Unexpected call to default provider");
                throw new NoWhenBranchMatchedException();
            case 21:
                return new h7.v_2();
            case 22:
                return null;
            case 23: {
                a8.a koinApplication = c8.a.b;
                if (koinApplication == null) {
                    throw new IllegalStateException("KoinApplication has not been started".toString());
                }
                // The nested factory of kind 26 falls to the default branch, so z7.a gets the
                // application plus a way to read c8.a.b again whenever that factory runs.
                ProviderFactory lambda = new ProviderFactory(26);
                return new z7.a(koinApplication, lambda);
            }
            case 24: {
                a8.a koinApplication = c8.a.b;
                if (koinApplication == null) {
                    throw new IllegalStateException("KoinApplication has not been started".toString());
                }
                n8.a scope = koinApplication.c.d;
                // Kind 25 returns koinApplication.c.d, the same path used for scope here, read
                // again when that factory runs.
                ProviderFactory lambda = new ProviderFactory(25);
                return new z7.a(scope, lambda);
            }
            case 25: {
                a8.a koinApplication = c8.a.b;
                if (koinApplication == null) {
                    throw new IllegalStateException("KoinApplication has not been started".toString());
                }
                return koinApplication.c.d;
            }
            // Reached for kind 26 and for every kind not listed, including negative ones.
            default: {
                a8.a koinApplication = c8.a.b;
                if (koinApplication == null) {
                    throw new IllegalStateException("KoinApplication has not been started".toString());
                }
                return koinApplication;
            }
            case 0: {
                float size = Dimensions.defaultSize;
                return Boolean.TRUE;
            }
            case 1: {
                float spacing = Dialogs.spacing;
                return DefaultColors.colors;
            }
            case 2: {
                float baseSize = Tokens.baseSize;
                return DefaultTypography.typography;
            }
            case 3: {
                float baseSize = Tokens.baseSize;
                return DefaultShapes.shapes;
            }
            case 4:
                return RippleDefaults.create();
            case 5: {
                y0.o2 local = RippleDefaults.local;
                return Boolean.TRUE;
            }
            case 6:
                // Returns a boxed Float of 1.0.
                return 1.0f;
            case 7: {
                j2.m_2 mode = FocusDefaults.mode;
                return Boolean.TRUE;
            }
            case 8:
                // Kinds 8 and 13 differ only in the argument to i3.f_2, 48 and 0; each call makes
                // a new object.
                return new i3.f_2(48);
            case 9: {
                y0.o2 local = MenuDefaults.local;
                return Boolean.FALSE;
            }
            case 10:
                return TouchTargetDefaults.size;
            case 11:
                return new HostState();
            case 12:
                return new PopupState();
            case 13:
                return new i3.f_2(0);
            case 14:
                return x0.l0_2.a;
            case 15:
                return new TextStyles(null, 32767);
            case 16:
                return t1.x_2.g();
            case 17:
                // Kinds 17 and 19 pass u6.b_2.f twice and differ only in the last argument, 10
                // versus 3.
                return new x5.b_2(u6.b_2.f, u6.b_2.f, 10L);
            case 18:
                return w5.m_2.f;
            case 19:
                return new x5.b_2(u6.b_2.f, u6.b_2.f, 3L);
        }
    }
}
