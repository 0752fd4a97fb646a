/*
 * Builds the Koin dependency graph for the app. One module creates each screen's view model on
 * request, and another exposes one database instance and its data-access objects as singletons.
 * getModules returns both modules as one list for loading into Koin.
 */
package com.ixvolio.berich.mvvm.di

import com.ixvolio.berich.local.AppDatabase
import com.ixvolio.berich.mvvm.viewmodel.ConversationViewModel
import com.ixvolio.berich.mvvm.viewmodel.EditUserInfoViewModel
import com.ixvolio.berich.mvvm.viewmodel.H5ViewModel
import com.ixvolio.berich.mvvm.viewmodel.HeartBeatViewModel
import com.ixvolio.berich.mvvm.viewmodel.HomeViewModel
import com.ixvolio.berich.mvvm.viewmodel.LoginByphoneViewModel
import com.ixvolio.berich.mvvm.viewmodel.LoginViewModel
import com.ixvolio.berich.mvvm.viewmodel.MainViewModel
import com.ixvolio.berich.mvvm.viewmodel.MineViewModel
import com.ixvolio.berich.mvvm.viewmodel.PersonCenterViewModel
import com.ixvolio.berich.mvvm.viewmodel.PublishViewModel
import com.ixvolio.berich.mvvm.viewmodel.RechargeViewModel
import com.ixvolio.berich.mvvm.viewmodel.ReportViewModel
import com.ixvolio.berich.mvvm.viewmodel.SearchViewModel
import com.ixvolio.berich.mvvm.viewmodel.SettingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each viewModel entry is a factory that takes no constructor arguments, and Koin scopes each
 * instance it creates to the lifecycle of the Android owner that requests it.
 */
val viewModelModule = module {
    viewModel { LoginViewModel() }
    viewModel { LoginByphoneViewModel() }
    viewModel { MainViewModel() }
    viewModel { HomeViewModel() }
    viewModel { SearchViewModel() }
    viewModel { PersonCenterViewModel() }
    viewModel { PublishViewModel() }

    viewModel { ReportViewModel() }
    viewModel { MineViewModel() }
    viewModel { EditUserInfoViewModel() }
    viewModel { H5ViewModel() }
    viewModel { RechargeViewModel() }
    viewModel { HeartBeatViewModel() }
    viewModel { SettingViewModel() }
    viewModel { ConversationViewModel() }

}


val localModule = module {
    // androidContext() resolves only after the Koin application has been given an Android context.
    // The resulting database is held as the one instance every DAO below is taken from.
    single { AppDatabase.getInstance(androidContext()) }
    // Each DAO is registered under its return type, and get<AppDatabase>() fetches the database
    // single when that DAO is first requested.
    single { get<AppDatabase>().giftDao() }
    single { get<AppDatabase>().sysWealthLevelDao() }
    single { get<AppDatabase>().sysCharmLevelDao() }
    single { get<AppDatabase>().sysFavorsDao() }
    single { get<AppDatabase>().userBagDao() }
    single { get<AppDatabase>().sysPrivateGiftCntDao() }
    single { get<AppDatabase>().messagePriceDataDao() }
    single { get<AppDatabase>().sysPropDao() }
}

/**
 * The list is built once when this property initializes, so every getModules call returns the same
 * list object.
 */
private val modules = listOf(viewModelModule, localModule)
fun getModules(): List<Module> {
    return modules
}
