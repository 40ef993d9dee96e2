package ads.internal;

import ads_mobile_sdk.dd0;

public interface SettingsProvider extends SdkComponent {
   dd0 getSettings();

   AdMetadata getMetadata();
}
