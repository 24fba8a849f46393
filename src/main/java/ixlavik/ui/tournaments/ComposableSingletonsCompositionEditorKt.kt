package ixlavik.ui.tournaments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import eve.data.types.ShipType

import ixlavik.fits.FitHandle
import ixlavik.ui.Icons
import ixlavik.ui.shortName
import ixlavik.ui.fiteditor.DefaultSuggestedEveItemTypeIcon

/**
 * Composable lambdas held as object properties, so each is created once and every caller shares
 * the same instance.
 */
internal object ComposableSingletonsCompositionEditorKt {

    val addIcon: @Composable () -> Unit = {
        Icons.Add()
    }

    val removeIcon: @Composable () -> Unit = {
        Icons.Remove()
    }

    // Item content of the ship type selector: icon followed by the ship's short name
    val shipTypeSelectorItem: @Composable RowScope.(ShipType, String) -> Unit =
        { shipType: ShipType, _: String ->
            DefaultSuggestedEveItemTypeIcon(shipType)
            Text(shipType.shortName())
        }

    // Item content of the fit selector; shows "None" when there is no fit or it has no name
    val fitSelectorItem: @Composable RowScope.(FitHandle?, String) -> Unit =
        { fitHandle: FitHandle?, _: String ->
            Text(fitHandle?.name ?: "None")
        }

    /**
     * Fixed label that reads no parameters or state.
     */
    val notesText: @Composable () -> Unit = {
        Text("Notes")
    }
}
