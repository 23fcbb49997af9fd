package unnamed;

import android.content.Intent;

import com.welrotec.android.support.proguard.KeepMember;

/**
 * Слушатель результата, возвращённого из Activity.
 */
public interface ActivityResultListener {
    /**
     * Обрабатывает результат выполнения Activity.
     * @param requestCode код, который был передан в {@code Activity#startActivityForResult(Intent, int)}
     * @param resultCode код возврата, установленный Activity через {@code Activity#setResult(int)}
     * @param data данные, возвращённые Activity
     */
    @KeepMember
    void onResult(int requestCode, int resultCode, Intent data);
}
