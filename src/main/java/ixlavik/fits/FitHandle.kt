package ixlavik.fits

import androidx.compose.runtime.*
import eve.data.types.ModuleType
import eve.data.types.ShipType

class FitHandle(val name: String?, val shipType: ShipType) {
    var modules by mutableStateOf(listOf<ModuleType>())
    var friendlyEffects by mutableStateOf(listOf<ModuleType>())
}
