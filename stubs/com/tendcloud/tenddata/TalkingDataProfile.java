// Stand-in for the TalkingData analytics SDK (not served by any registry): a profile that is
// sent nowhere.
package com.tendcloud.tenddata;

public class TalkingDataProfile {
    public static TalkingDataProfile createProfile() {
        return new TalkingDataProfile();
    }

    public TalkingDataProfile setName(String name) {
        return this;
    }

    public TalkingDataProfile setType(TalkingDataProfileType type) {
        return this;
    }
}
