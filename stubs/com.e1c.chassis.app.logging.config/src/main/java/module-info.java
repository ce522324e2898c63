// Stand-in for module com.e1c.chassis.app.logging.config.
module com.e1c.chassis.app.logging.config {
}
