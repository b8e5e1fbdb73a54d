package com.welriza.viya.generated.callback;

// Listener Class
    public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        /**
         * Forwards the platform checked-change event to Listener along with the position fixed at
         * construction, so one Listener can tell many views apart.
         */
        final Listener listener;
        final int position;

        public OnCheckedChangeListener(Listener listener, int position) {
            this.listener = listener;
            this.position = position;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton view, boolean isChecked) {
            listener.onCheckedChanged(position, view, isChecked);
        }

        public interface Listener {
            public void onCheckedChanged(int position, android.widget.CompoundButton view, boolean isChecked);

        }

    }
