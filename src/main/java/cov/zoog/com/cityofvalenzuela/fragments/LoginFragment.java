/*
 * Handles the sign-in screen. It checks that both fields are filled, sends the credentials to the
 * login endpoint, and opens MainActivity on success or shows a toast on failure. A tap on the
 * register text swaps in a RegisterFragment on the back stack instead. The progress dialog is
 * created once in onCreateView and reused for every attempt, so onCreateView must run before any
 * click reaches loginUser.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.activities.MainActivity;
import cov.zoog.com.cityofvalenzuela.models.LoginResponse;
import cov.zoog.com.cityofvalenzuela.rest.RestClient;

import java.net.SocketTimeoutException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

public class LoginFragment extends Fragment {
    private View view;
    @InjectView(R.id.etUsername) EditText etUsername;
    @InjectView(R.id.etPassword) EditText etPassword;
    SweetAlertDialog pDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.login_fragment, container, false);

        ButterKnife.inject(this, view);
        pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        return view;
    }

    @OnClick(R.id.loginButton)
    public void loginUser() {
        // validateUser takes the client as a parameter, so any RestClient can be passed in; this
        // click path passes a new one on each tap.
        validateUser(new RestClient());
    }

    @OnClick(R.id.registerTextView)
    public void registerUser() {
        Fragment fragment = new RegisterFragment();
        showFragment(fragment);
    }

    public void showFragment(Fragment fragment) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replaces the content of the pre_main container and adds the change to the back stack, so
        // Back returns to this login screen.
        ft.replace(R.id.pre_main, fragment).addToBackStack(null).commit();
    }

    public void validateUser(RestClient rc) {
        // Only exactly empty strings are rejected: an empty field leads to the toast, but a field
        // holding one space counts as filled and is sent.
        if (!etUsername.getText().toString().equals("") && !etPassword.getText().toString().equals("")) {
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            pDialog.setTitleText("Logging in...");
            // Set on each attempt, so the user cannot cancel the dialog while the request runs.
            pDialog.setCancelable(false);
            pDialog.show();

            rc.getApiService().login(etUsername.getText().toString(), etPassword.getText().toString(), new Callback<LoginResponse>() {
                @Override
                public void success(LoginResponse loginResponse, Response response) {
                    pDialog.dismiss();
                    // Starts MainActivity without finishing the current activity, so Back can
                    // return to it; the LoginResponse body is not read.
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                }

                @Override
                public void failure(RetrofitError error) {
                    pDialog.dismiss();
                    // Both branches below show the error's localized message, so a timeout looks
                    // the same to the user as any other I/O failure.
                    if(error.isNetworkError())
                    {
                        if (error.getCause() instanceof SocketTimeoutException) {
                            Toast.makeText(getActivity(), error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                        //there is no response - probably no internet connection
                    }
                    else
                    {
                        // An HTTP error's body is read as a TypedByteArray and decoded with the
                        // platform default charset. Other errors may have no response or no body.
                        TypedByteArray data = error.getResponse() == null ? null : (TypedByteArray) error.getResponse().getBody();

                        //Convert the bytes to String using getter.
                        String content = data == null ? "" : new String(data.getBytes());

                        // Matches the whole body exactly, so extra whitespace, quotes or a JSON
                        // wrapper around this text falls through to "Other errors".
                        if (content.equals("Invalid username and password")) {
                            Toast.makeText(getActivity(), "Invalid username and password", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "Other errors", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        } else {
            // Shown when either field is empty; no dialog or request starts.
            Toast.makeText(getActivity(), "username and password is required", Toast.LENGTH_SHORT).show();
        }


    }
}
