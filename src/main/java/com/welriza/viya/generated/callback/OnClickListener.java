package com.welriza.viya.generated.callback;

// Listener Class
    public final class OnClickListener implements android.view.View.OnClickListener {
        /**
         * Forwards clicks to Listener.onItemClick with the position fixed at construction, letting
         * one handler serve many views.
         */
        final Listener listener;
        final int position;

        public OnClickListener(Listener listener, int position) {
            this.listener = listener;
            this.position = position;
        }

        @Override
        public void onClick(android.view.View view) {
            listener.onItemClick(position, view);
        }

        public interface Listener {
            public void onItemClick(int position, android.view.View view);

        }

    }
