/*
 * Shows a registration form, checks its fields on the device and sends them to a remote register
 * call, opening MainActivity when that succeeds. onCreateView inflates the layout and injects the
 * EditText and Toolbar fields. onViewCreated makes the toolbar the host activity's action bar and
 * creates the progress dialog. A tap on the register button runs validation, which stops at the
 * first rule that fails and shows one message. Only when every rule passes is the dialog shown and
 * requestRegister sent; its callback dismisses the dialog and then either starts MainActivity or
 * shows the error in a toast.
 */
package cov.zoog.com.cityofvalenzuela.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devspark.appmsg.AppMsg;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.activities.MainActivity;
import cov.zoog.com.cityofvalenzuela.activities.PreMainActivity;
import cov.zoog.com.cityofvalenzuela.models.User;
import cov.zoog.com.cityofvalenzuela.rest.RestClient;

import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterFragment extends Fragment {

    /**
     * Root view built in onCreateView; the fields are injected from it.
     */
    private View view;

    @InjectView(R.id.etUsername)
    EditText username;

    @InjectView(R.id.etPassword)
    EditText password;

    @InjectView(R.id.etVerifyPassword)
    EditText confirmPassword;

    @InjectView(R.id.etEmail)
    EditText email;

    @InjectView(R.id.etPermanentAddress)
    EditText address;

    @InjectView(R.id.etFirstName)
    EditText firstName;

    @InjectView(R.id.etLastName)
    EditText lastName;

    @InjectView(R.id.etMobileNumber)
    EditText mobileNum;


    @InjectView(R.id.action_bar)
    Toolbar toolbar;

    /**
     * Created in onViewCreated and only styled and shown in registerUser; each Retrofit callback
     * dismisses it.
     */
    private SweetAlertDialog pDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.register_fragment,container,false);
        // Must run after inflation and before any field is read, since it fills the @InjectView
        // fields and hooks registerUser to the button.
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View layout, Bundle savedInstanceState) {
        super.onViewCreated(layout, savedInstanceState);
        ((PreMainActivity) getActivity()).setSupportActionBar(toolbar);
        // Returns the action bar backed by the toolbar set just above.
        ActionBar actionBar = ((PreMainActivity)  getActivity()).getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);

        pDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
    }

    @OnClick(R.id.registerButton)
    public void registerUser(){
        // When validation fails it has already shown its own message, so nothing else happens on
        // that tap.
        if(validation()){

            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            pDialog.setTitleText("Registering...");
            // The user cannot dismiss the dialog while the request runs; only the success or
            // failure callback closes it.
            pDialog.setCancelable(false);
            pDialog.show();

            // A new client is built on each submission.
            RestClient restClient = new RestClient();

            requestRegister(restClient);
        }
    }

    /**
     * Sends seven values in a fixed order: username, email, mobile number, password, confirmation,
     * first name, last name. The order must match the parameters of the service's register method,
     * since all of them are plain strings. The Callback runs when the response arrives.
     */
    private void requestRegister(RestClient restClient){
        restClient
                .getApiService()
                .register(
                        username.getText().toString(),
                        email.getText().toString(),
                        mobileNum.getText().toString(),
                        password.getText().toString(),
                        confirmPassword.getText().toString(),
                        firstName.getText().toString(),
                        lastName.getText().toString(),
                        new Callback<User>() {
                            @Override
                            public void success(User user, retrofit.client.Response response) {
                                pDialog.dismissWithAnimation();
                                // The returned User is not read; success only leads to
                                // MainActivity.
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                // registering failed
                                pDialog.dismissWithAnimation();
                                // The toast shows RetrofitError's own message text.
                                Toast.makeText(getActivity(), error.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        });
    }


    /**
     * Defers to the superclass and adds no menu items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Checks the rules in a fixed order, and the first one that fails shows its message while the
     * rest are skipped. The user therefore sees at most one error per tap. It returns true only
     * when no branch fires.
     */
    private boolean validation(){
        boolean validate = false;

        if(username.getText().toString().isEmpty()){
            AppMsg.makeText(getActivity(), "Username must not be blank.", new AppMsg.Style(AppMsg.LENGTH_SHORT, R.color.red)).show();
        }
        else if (email.getText().toString().isEmpty()){
            AppMsg.makeText(getActivity(), "Email must not be blank.", new AppMsg.Style(AppMsg.LENGTH_SHORT, R.color.red)).show();
        }
        else if(mobileNum.getText().toString().isEmpty()){
            AppMsg.makeText(getActivity(), "Mobile Number must not be blank.", new AppMsg.Style(AppMsg.LENGTH_SHORT, R.color.red)).show();
        }
        else if(!Pattern.matches("^\\+[1-9]{1}[0-9]{3,14}$", mobileNum.getText().toString())){
            AppMsg.makeText(getActivity(), "Mobile Number is invalid.", new AppMsg.Style(AppMsg.LENGTH_SHORT, R.color.red)).show();
        }
        else if (password.getText().toString().isEmpty()){
            AppMsg.makeText(getActivity(), "Password must not be blank.", new AppMsg.Style(AppMsg.LENGTH_SHORT, R.color.red)).show();
        }
        else if(confirmPassword.getText().toString().isEmpty()){
            // An empty confirmation gets the same message as an empty password.
            AppMsg.makeText(getActivity(), "Password must not be blank.", new AppMsg.Style(AppMsg.LENGTH_SHORT, R.color.red)).show();
        }
        else if(!confirmPassword.getText().toString().equals(password.getText().toString())){
            AppMsg.makeText(getActivity(), "Passwords do not match.", new AppMsg.Style(AppMsg.LENGTH_SHORT, R.color.red)).show();
        }
        else if(firstName.getText().toString().isEmpty()){
            AppMsg.makeText(getActivity(), "First Name must not be blank.", new AppMsg.Style(AppMsg.LENGTH_SHORT, R.color.red)).show();
        }
        else if(lastName.getText().toString().isEmpty()){
            AppMsg.makeText(getActivity(), "Last Name must not be blank.", new AppMsg.Style(AppMsg.LENGTH_SHORT, R.color.red)).show();
        }
        else{
            validate = true;
        }

        return validate;
    }
}
