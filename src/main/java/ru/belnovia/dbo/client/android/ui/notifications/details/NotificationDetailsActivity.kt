/*
 * Hosts the message details fragment in the shared single-fragment layout and hands it the
 * injected message. The fragment is added only on a fresh start, and back closes the whole screen.
 */
package ru.belnovia.dbo.client.android.ui.notifications.details

import android.os.Bundle
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity
import ru.belnovia.dbo.client.protocol.message.MessageMto
import unnamed.registerBackPressHandler
import unnamed.Inject
import unnamed.InjectionHelper
import unnamed.showFragment

/**
 * Экран одного сообщения банка. Сообщение приходит экстрой (NotificationIntentResolver кладёт его
 * через ActivityLauncher2.put).
 */
class NotificationDetailsActivity : SecuredNavigationActivity() {

    @Inject
    private lateinit var notification: MessageMto

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_fragment)
        // Injection must come before the fragment is built, because it reads the message.
        InjectionHelper.injectInstance(this, NotificationDetailsActivity::class.java, this)

        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // newInstance puts the message into the fragment's arguments, which survive
            // recreation.
            supportFragmentManager.showFragment(NotificationDetailsFragment.newInstance(notification))
        }
        // The block given here finishes the activity on back.
        registerBackPressHandler { finish() }
    }
}
