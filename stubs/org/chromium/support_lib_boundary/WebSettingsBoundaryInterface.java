// Stand-in for Chromium's WebSettingsBoundaryInterface (org.chromium.support_lib_boundary).
package org.chromium.support_lib_boundary;

public interface WebSettingsBoundaryInterface {
    void setPaymentRequestEnabled(boolean enabled);

    void setWebauthnSupport(int support);
}
