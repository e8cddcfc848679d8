package unnamed;

class SettingsEventListener
    {
        final SettingsFragment fragment;

        SettingsEventListener(SettingsFragment fragment) {
            this.fragment = fragment;
        }

        @RuntimeMethodMarkerAlt
        public void onSettingChanged(SettingEvent event) {
            // The event's value is ignored, and every change rebinds all values.
            fragment.getWindowRoot();
        }
    }
