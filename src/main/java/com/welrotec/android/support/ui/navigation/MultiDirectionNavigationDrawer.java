package com.welrotec.android.support.ui.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.R;

import unnamed.DrawerAction;
import unnamed.LoggerFactory;
import unnamed.NavigationDrawerBinding;
import com.google.common.base.Preconditions;
import unnamed.ViewUtils;

/**
 * Расширяет стандартный {@link DrawerLayout}, добавляет возможность работы в режимах
 * - только левый navigation drawer ({@link MultiDirectionNavigationDrawer#LEFT})
 * - только правый navigation drawer ({@link MultiDirectionNavigationDrawer#RIGHT})
 * - правый и левый navigation drawer
 * ({@link MultiDirectionNavigationDrawer#LEFT_RIGHT})
 */
public class MultiDirectionNavigationDrawer extends DrawerLayout {

    static {
        LoggerFactory.getLogger(MultiDirectionNavigationDrawer.class);
    }

    /**
     * Режим работы - левое меню
     */
    public static final int LEFT = 0;
    /**
     * Режим работы - правое меню
     */
    public static final int RIGHT = 1;
    /**
     * Режим работы - левое и правое меню
     */
    public static final int LEFT_RIGHT = 2;

    /**
     * Binding
     */
    public final NavigationDrawerBinding binding =
            NavigationDrawerBinding.inflate(LayoutInflater.from(getContext()), this);

    /**
     * Указывает, какой режим работы используется {@link MultiDirectionNavigationDrawer#LEFT},
     * {@link MultiDirectionNavigationDrawer#RIGHT} или {@link MultiDirectionNavigationDrawer#LEFT_RIGHT}
     */
    public int mode = LEFT;
    public ArrayList<DrawerAction> listeners;

    /**
     * Конструктор
     *
     * @param context контекст
     */
    public MultiDirectionNavigationDrawer(Context context) {
        super(context);

        // With null attributes, only the listener list and the opened listener are set up. The
        // mode stays LEFT and no layout params are applied to the menus.
        initAttributes(null);
    }

    /**
     * Устанавливает новый контент.
     *
     * @param layoutResId id макета, который будет показван в контентной области
     */
    public void setContent(int layoutResId) {
        setContent(ViewUtils.inflateDetached(getContext(), layoutResId));
    }

    /**
     * Устанавливает новый контент.
     *
     * @param view вью, который будет показван в контентной области
     */
    public void setContent(View view) {
        // The view must be detached first, because addView throws IllegalStateException for a view
        // that already has a parent. removeViewInLayout does not request a layout pass on the old
        // parent.
        if (view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeViewInLayout(view);
        }

        // Any earlier content is dropped, so this method leaves exactly one child in the content
        // area.
        binding.content.removeAllViewsInLayout();
        binding.content.addView(view);
    }

    /**
     * Устанавливает режим
     *
     * @param mode режим работы, {@link MultiDirectionNavigationDrawer#LEFT},
     * {@link MultiDirectionNavigationDrawer#RIGHT} или {@link MultiDirectionNavigationDrawer#LEFT_RIGHT}
     */
    public void setMode(int mode) {
        //noinspection PointlessBooleanExpression
        if (!(mode == LEFT || mode == RIGHT || mode == LEFT_RIGHT)) {
            // Other ints are rejected before being stored, so mode is always one of the three
            // constants.
            throw new IllegalStateException("NavigationDrawerMenu mode must be LEFT, RIGHT, or LEFT_RIGHT");
        }

        this.mode = mode;

        switch (mode) {
            case LEFT:
                // START and END follow the layout direction, so in right-to-left locales the
                // "left" menu sits on the right edge.
                this.binding.primaryMenu.setLayoutParams(new DrawerLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
                break;

            case RIGHT:
                this.binding.primaryMenu.setLayoutParams(new DrawerLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
                break;

            case LEFT_RIGHT:
                this.binding.primaryMenu.setLayoutParams(new DrawerLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

                LayoutParams secondaryMenuLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END);

                this.binding.secondaryMenu.setLayoutParams(secondaryMenuLayoutParams);

                DrawerLockListener drawerLockListener = new DrawerLockListener();

                // This listener goes on binding.drawer, not on this view. Each call with
                // LEFT_RIGHT adds one more instance.
                this.binding.drawer.addDrawerListener(drawerLockListener);
                break;

            default:
                break;
        }
    }

    /**
     * Устанавливает level1 Navigation Drawer. Если текущим режимом является
     * {@link MultiDirectionNavigationDrawer#LEFT}, level1 Navigation Drawer - левый; если
     * {@link MultiDirectionNavigationDrawer#RIGHT}, level1 Navigation Drawer - правый;
     * если режим {@link MultiDirectionNavigationDrawer#LEFT_RIGHT}, level1 Navigation
     * Drawer - левый, а level2 - правый.
     *
     * @param view вью navigation menu
     */
    public void setPrimaryMenuLayout(View view) {
        // Replaces the whole menu. Only the given view remains.
        this.binding.primaryMenu.removeAllViewsInLayout();
        this.binding.primaryMenu.addView(view);
    }

    /**
     * Устанавливает level2 Navigation Drawer. Работает только при условии, что установлен
     * режим {@link MultiDirectionNavigationDrawer#LEFT_RIGHT}
     *
     * @param view макета navigation menu
     */
    public void setSecondaryMenuLayout(View view) {
        // Throws unless the mode is LEFT_RIGHT, so setMode must be called first.
        Preconditions.checkState(this.mode == LEFT_RIGHT, "NavigationDrawerMenu mode must be LEFT_RIGHT");

        this.binding.secondaryMenu.removeAllViewsInLayout();
        this.binding.secondaryMenu.addView(view);
    }

    public final void initAttributes(AttributeSet attrs) {
        // The list is created before the attributes are read, so the loop in DrawerOpenedListener
        // never meets a null list once construction is done.
        this.listeners = new ArrayList<>();

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MultiDirectionNavigationDrawer);
            try {
                // index 1: mode, index 0: content layout
                setMode(typedArray.getInt(1, LEFT));
                // A missing attribute yields resource id 0, in which case no content is set.
                int contentResId = typedArray.getResourceId(0, 0);
                if (contentResId != 0) {
                    setContent(contentResId);
                }
            } finally {
                // Runs in finally, so the TypedArray is recycled even when setMode throws.
                typedArray.recycle();
            }
        }

        // Registered on this layout itself. It fires when any of its drawers opens.
        this.addDrawerListener(new DrawerOpenedListener());
    }

    public final class DrawerOpenedListener implements DrawerLayout.DrawerListener {
        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
            //noinspection Convert2streamapi
            for (DrawerAction listener : listeners) {
                // Listeners run in insertion order on every opening. An exception from one stops
                // the ones after it.
                listener.run();
            }
        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }

    public final class DrawerLockListener implements DrawerLayout.DrawerListener {
        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
            // Opening either drawer locks every drawer closed, since setDrawerLockMode without a
            // gravity applies to both edges. The user then cannot swipe the other menu open over
            // it.
            setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED);
        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {
            // Closing a drawer unlocks swiping on both edges again.
            setDrawerLockMode(LOCK_MODE_UNLOCKED);
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }
    }

    public MultiDirectionNavigationDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(attrs);
    }

    public MultiDirectionNavigationDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);
    }
}
