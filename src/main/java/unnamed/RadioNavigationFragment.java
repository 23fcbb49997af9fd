/*
 * Base fragment for a bar of radio buttons, each tagged with a group name, that switches which
 * group fragment is visible in a container. onCreateView restores the current tag and inserts the
 * subclass-built RadioGroup, so it must run before bindGroupClicks. bindGroupClicks attaches one
 * shared listener to every button, including buttons inside child ViewGroups, then clicks the
 * current or default group's button. A click that leaves a button checked stores its tag and calls
 * showCurrentGroup. showCurrentGroup adds or shows that group's fragment, hides the previous top
 * fragment, syncs the checks and hides the keyboard. containerId must be set above zero before a
 * group fragment is first added.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.R;

public abstract class RadioNavigationFragment extends Fragment {

    /**
     * Ключ текущей группы в сохранённом состоянии.
     */
    private static final String CURRENT_GROUP_BUNDLE = "CURRENT_GROUP_BUNDLE";

    /**
     * Представление, отвечающее за навигацию.
     */
    public RadioGroup radioGroup;

    /**
     * Тэг текущей группы.
     */
    public String currentGroup;

    /**
     * Идентификатор контейнера, в который добавляются фрагменты групп.
     */
    public int containerId = -1;

    public final Lock2 lock = new Lock2();

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // After recreation the saved tag replaces currentGroup, so bindGroupClicks reopens the
        // group that was showing rather than the default one.
        if (savedInstanceState != null) {
            currentGroup = savedInstanceState.getString(CURRENT_GROUP_BUNDLE);
        }

        final View result = ViewUtils.inflateDetached(
                inflater.getContext(), R.layout.radio_navigation_fragment);

        radioGroup = createNavigationView(inflater.getContext());
        // If createNavigationView returns null, this throws a NullPointerException carrying the
        // message before anything is added to the layout.
        Preconditions.checkNotNull(radioGroup, "Navigation view must be not null.");
        ((ViewGroup) result.findViewById(R.id.fl_navigation_container))
                .addView(radioGroup);
        return result;
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        // Only the group tag is stored, under the same key that onCreateView reads back.
        outState.putString(CURRENT_GROUP_BUNDLE, currentGroup);
    }

    /**
     * Переключение текущей группы.
     */
    public final void showCurrentGroup() {
        // If the subclass maps the tag to no class, this throws a NullPointerException whose
        // message names the group.
        Preconditions.checkNotNull(getFragmentClass(currentGroup),
                "There is no fragment for currentGroup '%s'", currentGroup);
        final String newFragmentName = getFragmentClass(currentGroup).getName();

        final FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // The top fragment other than this navigation fragment is the one to hide. It is
        // null-checked below.
        final Fragment old =
                FragmentUtils.findTopFragmentExcluding(fragmentManager, RadioNavigationFragment.this);
        // Group fragments are added under their group tag, so a lookup by that tag tells whether
        // the group has been created before.
        final Fragment newFragment =
                fragmentManager.findFragmentByTag(currentGroup);
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (newFragment == null) {
            // The container is needed only on a group's first visit, so a containerId of zero or
            // below throws IllegalStateException only then.
            Preconditions.checkState(containerId > 0, "Parent container id for fragments"
                    + " inflation must be provided before any actions with"
                    + " navigation bar performed.");
            final FragmentFactory factory = fragmentManager.getFragmentFactory();
            // The fragment is created from its class name through the manager's FragmentFactory
            // with the activity's class loader. It is tagged with the group name so the lookup
            // above finds it next time.
            transaction.add(containerId,
                    factory.instantiate(requireActivity().getClassLoader(), newFragmentName), currentGroup);
        }
        // The previous top fragment, other than this one, is hidden rather than removed, so its
        // state is kept; a group's fragment found again is shown.
        if (old != null) {
            transaction.hide(old);
        }
        if (newFragment != null) {
            transaction.show(newFragment);
        }

        // If state has already been saved, the commit is made allowing state loss.
        if (fragmentManager.isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }

        // Выставляем состояние кнопкам
        radioGroup.clearCheck();
        // Every button must carry a non-null tag, because getTag().equals is called on each
        // button, whether it sits directly in the group or inside a child ViewGroup.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i) instanceof RadioButton) {
                final RadioButton radioBtn = ((RadioButton) radioGroup.getChildAt(i));
                radioBtn.setChecked(radioBtn.getTag().equals(currentGroup));
            } else if (radioGroup.getChildAt(i) instanceof ViewGroup) {
                for (final RadioButton radioBtn : (ArrayList<RadioButton>) ViewFinder.findChildrenOfType(
                        ((ViewGroup) radioGroup.getChildAt(i)), RadioButton.class)) {
                    radioBtn.setChecked(radioBtn.getTag().equals(currentGroup));
                }
            }
        }

        final Activity activity = requireActivity();
        // The activity's content root, not the focused view, is passed for hiding the keyboard.
        // This closes the soft keyboard after each switch.
        final View focused = activity.findViewById(android.R.id.content);

        if (focused != null) {
            ViewUtils.hideKeyboard(activity, focused);
        }
    }

    /**
     * Настройка обработки нажатия на кнопки группы.
     */
    public final void bindGroupClicks() {
        // One listener instance serves every button, because it reads the group from the clicked
        // button's tag.
        final GroupClickListener groupClickListener = new GroupClickListener();

        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            if (radioGroup.getChildAt(i) instanceof RadioButton) {
                radioGroup.getChildAt(i)
                        .setOnClickListener(groupClickListener);
            } else if (radioGroup.getChildAt(i) instanceof ViewGroup) {
                for (final RadioButton groupButton : (ArrayList<RadioButton>) ViewFinder
                        .findChildrenOfType(((ViewGroup) radioGroup.getChildAt(i)), RadioButton.class)) {
                    groupButton.setOnClickListener(groupClickListener);
                }
            }
        }

        // Открываем текущую группу или группу по умолчанию
        if (TextUtils.isEmpty(
                currentGroup)) {
            currentGroup = getDefaultGroup();
        }
        // On a RadioButton, performClick checks the button before calling the listener, so the
        // listener's isChecked test passes and the group opens by the same path as a tap. If no
        // view carries the tag, findViewWithTag returns null and this call throws.
        radioGroup.findViewWithTag(currentGroup)
                .performClick();
    }

    /**
     * Возвращает класс фрагмента для переключаемой группы.
     *
     * @param groupName
     *         Тэг группы
     *
     * @return Класс фрагмента
     */
    public abstract Class<? extends Screen>
    getFragmentClass(String groupName);

    /**
     * Создаёт представление навигационной панели.
     *
     * @param context
     *         Контекст, с которым создаётся представление
     *
     * @return Созданное предаставление
     */
    public abstract RadioGroup createNavigationView(
            Context context);

    /**
     * Возвращает группу, которая открывается по умолчанию.
     *
     * @return Тэг группы
     */
    public abstract String getDefaultGroup();

    public static final class Lock2 {
        // no members
    }

    /**
     * Слушатель нажатий на кнопки группы.
     */
    public final class GroupClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            if (view instanceof RadioButton) {
                final RadioButton radioButton = (RadioButton) view;

                // Unchecked buttons are ignored, so only a click that leaves the button checked
                // changes the group.
                if (radioButton.isChecked()) {
                    currentGroup = (String) radioButton.getTag();
                    showCurrentGroup();
                }
            } else if (view instanceof ViewGroup) {
                // For a container view, each checked button inside it triggers its own switch in
                // turn, so a single checked button gives exactly one switch.
                for (final RadioButton curRadioButton : (ArrayList<RadioButton>) ViewFinder.findChildrenOfType(
                        ((ViewGroup) view)
                        , RadioButton.class)) {
                    if (curRadioButton.isChecked()) {
                        currentGroup = (String) curRadioButton.getTag();
                        showCurrentGroup();
                    }
                }
            }
        }
    }
}
