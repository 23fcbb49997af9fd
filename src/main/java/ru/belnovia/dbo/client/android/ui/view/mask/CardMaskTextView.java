/*
 * Displays any text split into blocks of four characters counted from the right, so a shorter
 * leftover block comes first.
 */
package ru.belnovia.dbo.client.android.ui.view.mask;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

public class CardMaskTextView extends CustomStateTextView {

    public CardMaskTextView(Context context) {
        super(context);
    }

    public CardMaskTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardMaskTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(java.lang.CharSequence text, android.widget.TextView.BufferType buffer) {
        
        // Splits the text into groups of four characters, counted from the end
        
        StringBuilder sb = new StringBuilder();
        
        if (text != null) {
            
            // Reversing first lets the blocks be cut from the end. For example, "123456" becomes
            // "654321", which is cut into "6543 " and "21 "; reversing that gives " 12 3456", and
            // trimming gives "12 3456".
            StringBuilder reversed = new StringBuilder(text);
            reversed.reverse();
            
            for (int i = 0; i < reversed.length(); i += 4) {
                sb.append(reversed.subSequence(i, Math.min(i + 4, reversed.length())));
                sb.append(" ");
            }
            
            sb.reverse();
        }
        
        // Null text shows as an empty string; trim drops the leading space left by the final
        // reversal.
        super.setText(sb.toString().trim(), buffer);
        
    }
    

}
