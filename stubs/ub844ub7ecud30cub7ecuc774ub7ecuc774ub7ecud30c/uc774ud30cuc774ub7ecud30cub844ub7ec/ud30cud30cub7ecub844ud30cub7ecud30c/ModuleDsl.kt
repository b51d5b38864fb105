// Stand-in for the package that Modules.kt imports `module` from: hands on to Koin's module DSL.
package ub844ub7ecud30cub7ecuc774ub7ecuc774ub7ecud30c.uc774ud30cuc774ub7ecud30cub844ub7ec.ud30cud30cub7ecub844ud30cub7ecud30c

import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration

fun module(createdAtStart: Boolean = false, moduleDeclaration: ModuleDeclaration): Module =
    org.koin.dsl.module(createdAtStart, moduleDeclaration)
