// Stand-in for module com.e1c.g5rt.server.validation.
module com.e1c.g5rt.server.validation {
}
