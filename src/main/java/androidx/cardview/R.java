package androidx.cardview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int cardBackgroundColor;
        public static final int cardCornerRadius;
        public static final int cardElevation;
        public static final int cardMaxElevation;
        public static final int cardPreventCornerOverlap;
        public static final int cardUseCompatPadding;
        public static final int cardViewStyle;
        public static final int contentPadding;
        public static final int contentPaddingBottom;
        public static final int contentPaddingLeft;
        public static final int contentPaddingRight;
        public static final int contentPaddingTop;

        static {
            cardBackgroundColor = 2130968685;
            cardCornerRadius = 2130968686;
            cardElevation = 2130968687;
            cardMaxElevation = 2130968689;
            cardPreventCornerOverlap = 2130968690;
            cardUseCompatPadding = 2130968691;
            cardViewStyle = 2130968692;
            contentPadding = 2130968775;
            contentPaddingBottom = 2130968776;
            contentPaddingLeft = 2130968777;
            contentPaddingRight = 2130968778;
            contentPaddingTop = 2130968779;
        }

        private attr() {}
    }

    public static final class color {
        public static final int cardview_dark_background;
        public static final int cardview_light_background;
        public static final int cardview_shadow_end_color;
        public static final int cardview_shadow_start_color;

        static {
            cardview_dark_background = 2131099687;
            cardview_light_background = 2131099688;
            cardview_shadow_end_color = 2131099689;
            cardview_shadow_start_color = 2131099690;
        }

        private color() {}
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow;
        public static final int cardview_default_elevation;
        public static final int cardview_default_radius;

        static {
            cardview_compat_inset_shadow = 2131165264;
            cardview_default_elevation = 2131165265;
            cardview_default_radius = 2131165266;
        }

        private dimen() {}
    }

    public static final class style {
        public static final int Base_CardView = 2131886096;
        public static final int CardView = 2131886300;
        public static final int CardView_Dark = 2131886301;
        public static final int CardView_Light = 2131886302;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CardView;
        public static final int CardView_android_minHeight;
        public static final int CardView_android_minWidth;
        public static final int CardView_cardBackgroundColor;
        public static final int CardView_cardCornerRadius;
        public static final int CardView_cardElevation;
        public static final int CardView_cardMaxElevation;
        public static final int CardView_cardPreventCornerOverlap;
        public static final int CardView_cardUseCompatPadding;
        public static final int CardView_contentPadding;
        public static final int CardView_contentPaddingBottom;
        public static final int CardView_contentPaddingLeft;
        public static final int CardView_contentPaddingRight;
        public static final int CardView_contentPaddingTop;

        static {
            CardView_android_minHeight = 1;
            CardView_android_minWidth = 0;
            CardView_cardBackgroundColor = 2;
            CardView_cardCornerRadius = 3;
            CardView_cardElevation = 4;
            CardView_cardMaxElevation = 5;
            CardView_cardPreventCornerOverlap = 6;
            CardView_cardUseCompatPadding = 7;
            CardView_contentPadding = 8;
            CardView_contentPaddingBottom = 9;
            CardView_contentPaddingLeft = 10;
            CardView_contentPaddingRight = 11;
            CardView_contentPaddingTop = 12;
            CardView = new int[] { 16843071, 16843072, 2130968685, 2130968686, 2130968687, 2130968689, 2130968690, 2130968691, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779 };
        }

        private styleable() {}
    }
}
