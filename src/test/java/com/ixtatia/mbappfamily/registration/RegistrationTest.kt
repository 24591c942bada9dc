package com.ixtatia.mbappfamily.registration

import android.app.Application
import com.ixtatia.mbappfamily.idleUntil
import com.ixtatia.mbappfamily.initAppFamily
import com.ixtatia.mbappfamily.registration.items.RegistrationLegalCheckboxItem
import com.ixtatia.mbingresskit.standin.SignInBackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["retrofit2"])
class RegistrationTest {

    private fun register(user: LoginUser): RegistrationViewModel {
        val vm = RegistrationViewModelFactory(RuntimeEnvironment.getApplication(), user, null)
            .create(RegistrationViewModel::class.java)
        idleUntil { vm.contentAvailable.value == true || vm.errorEvent.value != null }
        vm.legalItems.value.filterIsInstance<RegistrationLegalCheckboxItem>().forEach { it.setChecked(true) }
        vm.onRegisterClicked()
        idleUntil { vm.registeredEvent.value != null || vm.alreadyRegisteredEvent.value != null || vm.errorEvent.value != null }
        return vm
    }

    @Test
    fun registerANewUserThenTheSameAgain() = SignInBackendStandIn().use { standIn ->
        initAppFamily(standIn)
        val user = LoginUser("new.driver@example.com", isMail = true, countryCode = "DE", languageCode = "de")

        val first = register(user)
        assertEquals(user, first.registeredEvent.value?.peekContent())

        val second = register(user)
        assertNotNull(second.alreadyRegisteredEvent.value)
    }
}
