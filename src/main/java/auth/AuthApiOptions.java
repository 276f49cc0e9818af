/*
 * Empty abstract base implementing the same option interface that CredentialsOptions implements.
 */
package auth;

public abstract class AuthApiOptions implements s3.a_2.d_2 {
}
