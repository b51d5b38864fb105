// Stand-in for the package that Modules.kt imports `Module` from: Koin's Module type.
package ub844ub7ecud30cub7ecuc774ub7ecuc774ub7ecud30c.uc774ud30cuc774ub7ecud30cub844ub7ec.ub7ecub844uc774ub844ub7ecub844ub7ecub7ecuc774uc774.ub7ecub844ub7ecuc774ub844

typealias uc774ud30cub844ub7ecuc774ub844ub844 = org.koin.core.module.Module
