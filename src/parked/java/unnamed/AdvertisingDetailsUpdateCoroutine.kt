package unnamed

suspend fun AdvertisingDetailsViewModel.update() {
    stateFlow.value = stateFlow.value?.copy(isProgressVisible = true)
    try {
        val details = runOnDispatcher()
        updateAdvertisement(details, true)
    } catch (error: Exception) {
        stateHolder.reportError(error)
        updateAdvertisement(null, false)
    }
    // Runs after both success and a caught failure, so progress gets hidden.
    stateFlow.value = stateFlow.value?.copy(isProgressVisible = false)
}
