package ru.belnovia.dbo.client.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto
import ru.belnovia.dbo.client.android.AndroidApplication
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.databinding.AboutProgramFragmentBinding
import unnamed.AppInject
import androidx.fragment.app.Fragment
import unnamed.InjectionHelper
import unnamed.viewBinding

class AboutProgramFragment : Fragment() {

	companion object

	@AppInject
	private lateinit var application: AndroidApplication

	private val binding by viewBinding {
		AboutProgramFragmentBinding.inflate(layoutInflater)
	}

	public override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	) = binding.root

	public override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
		// Injection must run before the lines below, because reading the lateinit application
		// field before it is set throws.
		InjectionHelper.injectInstance(this, AboutProgramFragment::class.java, this)
		// When the version property is absent it defaults to "n/a", and String.format substitutes
		// it into the resource text.
		binding.versionText.let { label->
			label.text=getString(R.string.about_program_version).format(application.getConfiguration().properties.getProperty("version", "n/a"))
		}
		binding.copyrightText.let { label->
			label.text=getString(R.string.about_program_copyright, LocalDateMto.now().year)
		}
	}
}
