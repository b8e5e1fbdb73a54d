package com.welriza.viya.generated.callback;

// Listener Class
    public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        /**
         * Forwards the platform checked-change event to Listener along with the source id fixed at
         * construction, so one Listener can tell many views apart.
         */
        final Listener listener;
        final int sourceId;

        public OnCheckedChangeListener(Listener listener, int sourceId) {
            this.listener = listener;
            this.sourceId = sourceId;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton view, boolean isChecked) {
            listener.onCheckedChanged(sourceId, view, isChecked);
        }

        public interface Listener {
            public void onCheckedChanged(int sourceId, android.widget.CompoundButton view, boolean isChecked);

        }

    }
