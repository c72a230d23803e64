/*
 * DataSource adds nothing to NetModel, so implementations answer NetModel.request.
 */
package com.ralreza.prototype.source

import com.ralreza.prototype.network.NetModel

interface DataSource : NetModel
