// Stand-in for module com.e1c.chassis.config.
open module com.e1c.chassis.config {
	requires com.fasterxml.jackson.databind;
	requires jakarta.validation;
	requires org.hibernate.validator;
	requires spring.context;
	exports com.e1c.chassis.config;
}
