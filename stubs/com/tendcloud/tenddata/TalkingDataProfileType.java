// Stand-in for the TalkingData analytics SDK (not served by any registry).
package com.tendcloud.tenddata;

public enum TalkingDataProfileType {
    REGISTERED
}
