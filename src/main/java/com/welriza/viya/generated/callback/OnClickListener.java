package com.welriza.viya.generated.callback;

// Listener Class
    public final class OnClickListener implements android.view.View.OnClickListener {
        /**
         * Forwards clicks to Listener.onItemClick with the source id fixed at construction, letting
         * one handler serve many views.
         */
        final Listener listener;
        final int sourceId;

        public OnClickListener(Listener listener, int sourceId) {
            this.listener = listener;
            this.sourceId = sourceId;
        }

        @Override
        public void onClick(android.view.View view) {
            listener.onItemClick(sourceId, view);
        }

        public interface Listener {
            public void onItemClick(int sourceId, android.view.View view);

        }

    }
