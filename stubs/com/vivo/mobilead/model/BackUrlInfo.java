/* Stand-in for the vivo ad SDK's BackUrlInfo: the stand-in splash links nowhere. */
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
