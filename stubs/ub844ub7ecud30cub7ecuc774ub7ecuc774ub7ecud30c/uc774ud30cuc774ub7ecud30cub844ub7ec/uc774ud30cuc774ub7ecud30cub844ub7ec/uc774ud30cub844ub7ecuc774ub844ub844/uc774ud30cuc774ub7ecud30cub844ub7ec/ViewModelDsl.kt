// Stand-in for the package that Modules.kt imports `viewModel` from: hands on to Koin's view-model DSL.
package ub844ub7ecud30cub7ecuc774ub7ecuc774ub7ecud30c.uc774ud30cuc774ub7ecud30cub844ub7ec.uc774ud30cuc774ub7ecud30cub844ub7ec.uc774ud30cub844ub7ecuc774ub844ub844.uc774ud30cuc774ub7ecud30cub844ub7ec

import androidx.lifecycle.ViewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.dsl.viewModel as koinViewModel

inline fun <reified T : ViewModel> Module.viewModel(
    qualifier: Qualifier? = null,
    noinline definition: Definition<T>
) = koinViewModel(qualifier, definition)
