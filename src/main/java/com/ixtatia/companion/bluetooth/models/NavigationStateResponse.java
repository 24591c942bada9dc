/*
 * Wraps one UpdateState value and renders it as a navigation-state-response element whose state
 * attribute is the enum's toString text. The state is fixed at construction, since there is no
 * setter. Errors are logged under a fixed tag rather than thrown.
 */
package com.ixtatia.companion.bluetooth.models;

import android.util.Xml;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.MbLog;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class NavigationStateResponse {
    private static final String TAG = "NavigationStateResponse";
    private MbEnums.UpdateState navigationState;

    public NavigationStateResponse(MbEnums.UpdateState updateState) {
        this.navigationState = updateState;
    }

    public MbEnums.UpdateState getNavigationState() {
        return this.navigationState;
    }

    public String writeXml() {
        XmlSerializer newSerializer = Xml.newSerializer();
        StringWriter stringWriter = new StringWriter(80);
        try {
            newSerializer.setOutput(stringWriter);
            newSerializer.startTag("", "navigation-state-response");
            // A null state, or one whose text is blank, produces the element with no state
            // attribute.
            if (!(this.navigationState == null || this.navigationState.toString().trim().length() <= 0)) {
                newSerializer.attribute("", "state", this.navigationState.toString());
            }
            newSerializer.endTag("", "navigation-state-response");
            newSerializer.flush();
            // The success path returns here; after a caught exception the final return hands back
            // the partial text instead.
            return stringWriter.toString();
        } catch (IllegalArgumentException e) {
            MbLog.e(TAG, "error while writing xml", e);
        } catch (IllegalStateException e2) {
            MbLog.e(TAG, "error while writing xml", e2);
        } catch (IOException e3) {
            MbLog.e(TAG, "error while writing xml", e3);
        }
        return stringWriter.toString();
    }
}
