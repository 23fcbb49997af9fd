/*
 * Builds a scrollable column with one full-width button for each operation name in a fixed list,
 * which holds one entry. Each button has equal top and bottom margins taken from a dimension
 * resource. A click builds an OperationInvocation with one empty ParameterMto and launches
 * AspectExecuteOperationActivity with an empty aspect array.
 */
package ru.belnovia.dbo.client.android.ui.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;
import com.welrotec.dbo.client.protocol.operation.ParameterMto;

import java.util.Arrays;

import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;

import unnamed.Aspect;
import unnamed.ParameterUtils;
import unnamed.ViewFinder;

/**
 * Генерирует по кнопке на каждую запрограммированную операцию
 */
public class TestOperationsActivity extends Activity {

    public int margin;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDimension returns pixels as a float, and the cast truncates it, so 16.8 becomes 16.
        margin = (int) getResources().getDimension(2131165345);
        final LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        for(String operationName : Arrays.asList(
                "testOperation"
        )) {
            final AppCompatButton button = new AppCompatButton(this);
            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Each button gets the margin above and below, so two neighbouring buttons are
            // separated by twice its value, e.g. 16 px gives 32 px.
            params.topMargin = margin;
            params.bottomMargin = margin;
            button.setText(operationName);
            button.setLayoutParams(params);
            // The listener sets its operation name in its own constructor and does not receive the
            // loop variable.
            button.setOnClickListener(new OperationClickListener());
            linearLayout.addView(button);
        }

        // The column is wrapped in a ScrollView because a longer list can exceed the screen; a
        // ScrollView takes a single direct child, which is the column.
        final ScrollView scrollView = new ScrollView(this);
        scrollView.addView(linearLayout);
        setContentView(scrollView);
    }

    public final class OperationClickListener implements View.OnClickListener {

        public final String operationName;

        public OperationClickListener() {
            this.operationName = "testOperation";
        }

        @Override
        public final void onClick(View view) {
            final ParameterMto parameter = new ParameterMto();
            // A zero-length array, so the operation is launched with no aspects.
            final Aspect[] aspects = new Aspect[0];
            final OperationInvocation invocation = new OperationInvocation(operationName, ParameterUtils.singletonList2(parameter));
            AspectExecuteOperationActivity.Launcher.launch(TestOperationsActivity.this, invocation, aspects);
        }
    }
}
