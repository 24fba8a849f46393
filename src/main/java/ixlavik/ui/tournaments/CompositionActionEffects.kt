package ixlavik.ui.tournaments

import compose.widgets.SnackbarHostState

import ixlavik.IxlavikContext
import ixlavik.tournaments.Composition

suspend fun applyCompositionActionEffects(
    composition: Composition,
    snackbarState: SnackbarHostState
) {
    // Uses the shared EVE data from IxlavikContext and passes snackbarState through
    // unchanged.
    IxlavikContext.eveData.applyCrossShipAssistiveEffects(composition, snackbarState)
}
