/*
 * Declares dependency definitions for the feedback and main screens in two modules, which are
 * exported together through the modules list, so view models can take constructor arguments from
 * definitions in either module.
 */
package app.client.core.feedback.di

import app.client.core.feedback.data.FeedbackRepository
import app.client.core.feedback.data.FeedbackService
import app.client.core.feedback.data.api.FeedbackApi
import app.data.source.remote.repository.MainRepository
import com.xy.wf.lilian.viewmodel.FeedbackViewModel
import com.xy.wf.lilian.viewmodel.MainViewModel
import ub844ub7ecud30cub7ecuc774ub7ecuc774ub7ecud30c.uc774ud30cuc774ub7ecud30cub844ub7ec.ud30cud30cub7ecub844ud30cub7ecud30c.module
import ub844ub7ecud30cub7ecuc774ub7ecuc774ub7ecud30c.uc774ud30cuc774ub7ecud30cub844ub7ec.uc774ud30cuc774ub7ecud30cub844ub7ec.uc774ud30cub844ub7ecuc774ub844ub844.uc774ud30cuc774ub7ecud30cub844ub7ec.viewModel
import ub844ub7ecud30cub7ecuc774ub7ecuc774ub7ecud30c.uc774ud30cuc774ub7ecud30cub844ub7ec.ub7ecub844uc774ub844ub7ecub844ub7ecub7ecuc774uc774.ub7ecub844ub7ecuc774ub844.uc774ud30cub844ub7ecuc774ub844ub844 as Module

// Feedback 모듈
private val feedbackModule = module {
    // Dependencies
    single { FeedbackApi() }
    // The repository is built from the FeedbackApi defined above, and the service on the next line
    // is built from this repository, forming one chain.
    single { FeedbackRepository(get()) }
    single { FeedbackService(get()) }
}

// ViewModels 모듈
private val viewModelModule = module {
    // Feedback ViewModel
    viewModel { FeedbackViewModel(get()) }

    // Main ViewModel
    single { MainRepository() }
    // Receives the MainRepository declared just before it.
    viewModel { MainViewModel(get()) }
}

// 전체 모듈 리스트
val modules: List<Module> = listOf(
    viewModelModule,
    feedbackModule
)
