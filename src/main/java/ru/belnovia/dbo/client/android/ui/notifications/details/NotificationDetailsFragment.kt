/*
 * Shows one bank message read from the fragment's arguments, under a header whose left button goes
 * back and whose delete action gets a click handler built with this fragment. newInstance packs
 * the message under NOTIFICATION. onViewCreated unpacks it into the notification field before it
 * fills in the title, time and text.
 */
package ru.belnovia.dbo.client.android.ui.notifications.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.Locale
import ru.belnovia.dbo.client.android.databinding.NotificationDetailsFragmentBinding
import ru.belnovia.dbo.client.protocol.message.MessageMto
import unnamed.ArgumentsBuilder
import unnamed.ClickAction2
import androidx.fragment.app.Fragment
import unnamed.viewBinding

/**
 * Показывает заголовок, время и текст сообщения банка; действие в заголовке удаляет сообщение
 * (ClickAction2, случай 6, спрашивает подтверждение).
 */
class NotificationDetailsFragment : Fragment() {

    /**
     * Read by the delete action, so it must be set before the action can be tapped.
     */
    lateinit var notification: MessageMto

    private val binding by viewBinding { NotificationDetailsFragmentBinding.inflate(layoutInflater) }

    /**
     * Returns the binding's root; the passed inflater and container are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        notification = ArgumentsBuilder.unpackObject(this, NOTIFICATION)

        with(binding) {
            header.setActions(deleteAction)
            header.setOnLeftButtonClickListener {
                // Goes through the activity's back dispatcher, so the same handling as the system
                // back key runs; nothing happens once the fragment is detached.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            deleteAction.setOnClickListener(ClickAction2(6, this@NotificationDetailsFragment))

            title.text = notification.title
            // Same pattern as the time in the list rows, with the date in front.
            timestamp.text = notification.timestamp?.let {
                // A null timestamp leaves the field without text; the pattern uses a 24-hour clock
                // and the device's default locale.
                SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).format(it)
            }
            text.text = notification.text
        }
    }

    companion object {
        const val NOTIFICATION = "NOTIFICATION"

        fun newInstance(notification: MessageMto) = NotificationDetailsFragment().apply {
            arguments = ArgumentsBuilder().apply { put(NOTIFICATION, notification) }.build()
        }
    }
}
